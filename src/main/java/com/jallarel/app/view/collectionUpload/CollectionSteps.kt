/*
 * Names the stages of the collection upload flow, including success.
 */
package com.jallarel.app.view.collectionUpload

enum class CollectionSteps {
    STEP1,
    STEP2,
    STEPNEW,
    STEP2B,
    STEP3,
    STATE_SUCCESS,
}
