// Stand-in (stubs/) for the ByteBrew SDK.
package com.bytebrew.bytebrewlibrary;

public enum ByteBrewProgressionType {
    Started, Completed, Failed
}
