/*
 * Turns incoming Firebase Cloud Messaging data messages into app-wide broadcasts. A message with a
 * data payload has its responseType mapped to an intent action, and the whole payload is packed
 * into a Properties extra. Receivers registered for the FX or ADS filter then handle it.
 */
package com.galvemex.mobileapps.userinterface.firebase

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.patientinsights.fx.toResponseType
import java.util.Properties

class FirebaseService : FirebaseMessagingService()
{
	//region CompanionObject
	companion object
	{
		/** Used for FX Intent Filter */
		const val FX_INTENT_FILTER = "FxFilter"

		/** Used for ADS Intent Filter */
		const val ADS_INTENT_FILTER = "AdsFilter"

		/** Used for Notification Display */
		const val NOTIFICATION_CONTENT = "NotificationContent"

		/** Used for no Notification Action */
		const val NO_ACTION = "NoAction"

		private const val TAG = "FirebaseService"

		private const val RESPONSE_ID = "responseId"
	}
	//endregion

	override fun onMessageReceived(message: RemoteMessage)
	{
		super.onMessageReceived(message)

		// Messages without a data payload are only logged here.
		Log.d(TAG, "onMessageReceived: Received firebase message")

		// Check if the message has data
		if (message.data.isNotEmpty())
		{
			processNotification(message)
		}
	}

	/**
	 * The new token is passed to the superclass only and not stored here.
	 */
	override fun onNewToken(token: String)
	{
		super.onNewToken(token)
	}

	private fun processNotification(message: RemoteMessage)
	{
		displayDialog(message.data)
	}

	/**
	 * Retrieves the response id from google firebase fcm message.
	 */
	fun getResponseId(messageData: Map<String, String>): String?
	{
		val rId = messageData[RESPONSE_ID]

		// Treats both a missing and an empty responseId as absent.
		return if (rId.isNullOrEmpty()) null else rId
	}

	private fun displayDialog(data: Map<String, String>)
	{
		// Without a responseType key, the type is UNKNOWN, which maps to the NO_ACTION action.
		val messageType = if (data.containsKey("responseType"))
		{
			data["responseType"].toResponseType()
		}
		else
		{
			ResponseType.UNKNOWN
		}

		// The broadcast is sent even for NO_ACTION, so receivers listening only for the two
		// filters ignore it.
		sendBroadcast(getIntent(data, messageType))
	}

	private fun getIntent(
		content: Map<String, String>,
		responseType: ResponseType
	): Intent
	{
		// Building the intent for the dialog
		val intent = Intent(getIntentAction(responseType))
		// Properties is serializable, so the full key/value payload fits into one extra.
		val props = Properties()
		props.putAll(content)

		intent.putExtra(NOTIFICATION_CONTENT, props)

		return intent
	}

	private fun getIntentAction(messageType: ResponseType): String
	{
		// For example, a payload whose type converts to ASYNC_DS is broadcast with action
		// "AdsFilter".
		return when (messageType)
		{
			ResponseType.RATING_RESPONSE,
			ResponseType.PROMPT_RESPONSE,
			ResponseType.LINK_PROMPT_RESPONSE,
			ResponseType.NAVIGATION_PROMPT_RESPONSE,
			ResponseType.SUPPORT_MEDIA_PROMPT_RESPONSE -> FX_INTENT_FILTER

			ResponseType.ASYNC_DS -> ADS_INTENT_FILTER

			else -> NO_ACTION
		}
	}
}
