package sharing

import com.facebook.internal.DialogFeature

/** A Facebook share dialog feature (share, photos, video, story...): the SDK's own type. */
typealias ShareFeature = DialogFeature
