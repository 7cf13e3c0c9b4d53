/*
 * A plain holder that Gson fills from a JSON list in AdNetworkSetup. Its public fields are matched
 * to the JSON keys ID and Sort.
 */
package com.zaltatro.house.ads.model;

// One ad network's place in the loading order: its id in the config and its sort key.
public class PosAds {
    public String ID;
    public int Sort;

    public PosAds(String ID, int Sort) {
        this.ID = ID;
        this.Sort = Sort;
    }
}
