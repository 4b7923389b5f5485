package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Glue in ExoPlayer's Ogg package: one page header (the library's package-private
 * OggPageHeader) with the members the app's Ogg packet reader (PagingScrollListener) calls.
 */
public final class OggPageHeaders {
    private final OggPageHeader header = new OggPageHeader();

    public int getType() {
        return header.type;
    }

    public int getHeaderSize() {
        return header.headerSize;
    }

    public int getPageSegmentCount() {
        return header.pageSegmentCount;
    }

    public int[] getLaceValues() {
        return header.laces;
    }

    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        return header.skipToNextPage(input, limit);
    }

    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        return header.populate(input, quiet);
    }
}
