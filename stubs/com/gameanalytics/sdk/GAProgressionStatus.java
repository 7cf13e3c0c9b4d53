// Stand-in (stubs/) for the GameAnalytics SDK.
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start, Complete, Fail
}
