/*
 * Immutable value holding one parsed record: a timestamp, source, extent, latitude, longitude and
 * integer accuracy, all set once by the constructor.
 */
package app.parsing;

import source.RecordSource;

import extent.RecordExtent;

public final class ParsedRecord {

    public final long timestamp;

    public final RecordSource source;
    public final RecordExtent extent;

    public final double latitude, longitude;
    public final int accuracy;

    public ParsedRecord(long timestamp, RecordSource source, RecordExtent extent, double latitude, double longitude, int accuracy) {
        this.timestamp = timestamp;
        this.source = source;
        this.extent = extent;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
