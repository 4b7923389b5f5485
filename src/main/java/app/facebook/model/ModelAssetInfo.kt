package app.facebook.model

/** One on-device model that the settings name: its use case, weights and rules URIs, version and score thresholds. */
class ModelAssetInfo(
    val useCase: String,
    val assetUri: String,
    val ruleUri: String?,
    val versionId: Int,
    val thresholds: FloatArray?
)
