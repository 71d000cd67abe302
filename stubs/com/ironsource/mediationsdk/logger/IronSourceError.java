package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the ad SDK's error; the stand-in SDK never fails.
 */
public class IronSourceError {
}
