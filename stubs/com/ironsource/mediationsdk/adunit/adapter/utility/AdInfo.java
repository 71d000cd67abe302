package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Stand-in for the ad SDK's description of a shown ad; it carries nothing.
 */
public class AdInfo {
}
