/*
 * Shares app files as content URIs using FileProvider's behaviour unchanged.
 */
package com.jallarel.app.model.source.local.cache

import androidx.core.content.FileProvider

class ChatProvider : FileProvider()
