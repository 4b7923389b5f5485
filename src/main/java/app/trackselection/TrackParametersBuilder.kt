package app.trackselection

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

/** A track selection parameters builder that starts from a player's current parameters. */
class TrackParametersBuilder(initialValues: TrackSelectionParameters) : TrackSelectionParameters.Builder(initialValues) {
    /** Lets tracks of [trackType] play again, if that type had been disabled. */
    fun enableTrackType(trackType: Int) = setTrackTypeDisabled(trackType, false)
}
