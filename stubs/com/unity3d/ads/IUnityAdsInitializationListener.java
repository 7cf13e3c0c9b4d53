// Stand-in (stubs/) for Unity Ads.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
