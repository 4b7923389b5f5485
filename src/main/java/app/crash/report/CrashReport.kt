package app.crash.report

/** A crash report waiting to be sent, named by [reportId]. */
class CrashReport(val reportId: String)
