// Stand-in (stubs/) for Audience Network.
package com.facebook.ads;

public interface Ad {
}
