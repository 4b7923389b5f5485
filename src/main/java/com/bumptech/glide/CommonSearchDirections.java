package com.bumptech.glide;

import androidx.navigation.NavDirections;

import app.catalog.adapter.ActionToCommonSearch;
import com.jallarel.app.model.source.local.entity.TopCategories;

/**
 * The app's own navigation factory that the search header and the catalog details screen call:
 * the directions to the common search screen. Each bit of mask that is set takes
 * the argument at that place from its default instead (bit 3 minPrice, 4 maxPrice, 7 searchText,
 * 8 sectionId, which no caller passes).
 */
public final class CommonSearchDirections {
    private CommonSearchDirections() {
    }

    public static NavDirections actionToCommonSearch(TopCategories topCategories, String query, boolean isImageSearch,
            int minPrice, int maxPrice, String eventName, String sectionName, String searchText,
            int mask) {
        return new ActionToCommonSearch(topCategories, query, isImageSearch,
                (mask & 8) != 0 ? 0 : minPrice,
                (mask & 16) != 0 ? 0 : maxPrice,
                eventName, sectionName,
                (mask & 128) != 0 ? "" : searchText,
                "");
    }
}
