package app.ui

/** The type of a field that the catalog details screen declares; nothing sets or reads it. */
class ScreenHelper
