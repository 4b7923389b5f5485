package sharing

import com.facebook.internal.CallbackManagerImpl

/** A Facebook activity-result callback, registered for one request code: the SDK's own type. */
typealias FeatureCallback = CallbackManagerImpl.Callback
