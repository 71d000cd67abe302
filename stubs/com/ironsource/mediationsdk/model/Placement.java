package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the ad SDK's placement of a rewarded video; it carries nothing.
 */
public class Placement {
}
