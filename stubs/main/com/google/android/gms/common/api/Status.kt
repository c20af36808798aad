// Stand-in for Play services' Status, part of the in-app review stand-in: a status code and message.
package com.google.android.gms.common.api

import android.app.PendingIntent

/**
 * Keeps only the code and message; the pending intent and connection result are dropped, while
 * Play services' Status keeps them for its resolution.
 */
class Status(val statusCode: Int, val statusMessage: String?, pendingIntent: PendingIntent?, connectionResult: Any?)
