// Stand-in for the Play "hsdp" feature enum (no served artifact): the four features
// HsdpFeatureHelper dispatches on by ordinal.
package com.google.android.play.core.hsdp.service;

public enum HsdpFeature { SERVICE_BASED_HSDP, PREWARM, HPOA, SERVICE_BASED_HPOA }
