package com.jallarel.app.model.source.local.cache;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default request options of this app's module (what Glide's annotation processor would
 * generate for GlideApp), kept by GlideRequests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
