/*
 * Shows discovered hearing devices as card rows, one row per DiscoveredDeviceViewModel, with a
 * left and a right name line and a select button. Each bind reads the model's FittingDevicesInfo
 * and fills the name lines by side. For two-sided fittings, names fade in as they appear, and a
 * delayed check enables the button once any side is found. Rows that carry discovery errors are
 * colored as errors and open an explanatory dialog instead of reporting a selection. A normal
 * click reports the device info and the all-sides flag to the observer.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIncompatibleDeviceDialogFragment

class DiscoveredDevicesAdapter(
    private val activityManager: ActivityManager,
    discoveredDeviceViewModels: ArrayList<DiscoveredDeviceViewModel>,
    private val discoveredDeviceAdapterObserver: DiscoveredDeviceAdapterObserver,
    private val platformLogger: PlatformLogger
) : RecyclerView.Adapter<DiscoveredDevicesAdapter.DeviceViewHolder>() {

    private val discoveredDeviceViewModels: List<DiscoveredDeviceViewModel> = discoveredDeviceViewModels

    /**
     * Taken from the parent in onCreateViewHolder and used by updateButton, so a bind relies on at
     * least one holder having been created first.
     */
    private lateinit var context: Context
    /**
     * One flag shared by all rows. It is copied into each row's own rowAllSidesDetected before the
     * next bind can change it.
     */
    private var areAllSidesDetected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        context = parent.context
        return DeviceViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.pairing_discovereddevice_listitem,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = discoveredDeviceViewModels.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val model = discoveredDeviceViewModels[position]

        // Marks which model this recycled row currently shows, so the delayed callback can tell
        // whether the row has since been rebound to another model.
        holder.itemView.tag = model
        var rowAllSidesDetected = false
        // When the info has discovery errors, this listener is replaced further down by one that
        // opens the error dialog.
        holder.cardView.setOnClickListener {
            model.onSelectedButtonClicked()
            // Reads the all-sides value computed by this row's own bind.
            discoveredDeviceAdapterObserver.onSelectButtonClicked(
                model.getFittingDevicesInfo(),
                rowAllSidesDetected
            )
        }

        val fittingDevicesInfo = model.getFittingDevicesInfo()
        val fittingSides = fittingDevicesInfo.fittingSides
        var leftDeviceName = ""
        var rightDeviceName = ""

        // Every side other than LEFT goes to the right name. A later info for the same side
        // overwrites an earlier one, and a side with no info keeps an empty name.
        for (deviceInfo in fittingDevicesInfo.deviceInfos) {
            val side = deviceInfo.side

            if (side == Side.LEFT) {
                leftDeviceName = deviceInfo.bluetoothDeviceName!!
            } else {
                rightDeviceName = deviceInfo.bluetoothDeviceName!!
            }
        }

        // Only the first error is used for the dialog; the whole list is logged.
        val fittingDevicesInfoErrors = fittingDevicesInfo.discoveryErrors!!
        val containsErrors = fittingDevicesInfoErrors.isNotEmpty()

        // Reset for every bind, because the adapter keeps one flag for all rows.
        areAllSidesDetected = false

        // A one-sided fitting counts as complete at once and hides the unused name line. Any value
        // other than LEFT, RIGHT or BOTH leaves the flag false, so without errors the button stays
        // disabled.
        when (fittingSides) {
            Sides.LEFT -> {
                areAllSidesDetected = true
                setDeviceName(holder.leftDeviceTextView, leftDeviceName)
                holder.rightDeviceTextView.visibility = View.GONE
            }

            Sides.RIGHT -> {
                areAllSidesDetected = true
                setDeviceName(holder.rightDeviceTextView, rightDeviceName)
                holder.leftDeviceTextView.visibility = View.GONE
            }

            Sides.BOTH -> {
                // Fades the name in only the first time it is found; a later bind that already
                // shows the same name leaves it untouched. When the fade ends, the opposite side's
                // text view becomes visible.
                if (holder.leftDeviceTextView.text.toString() != leftDeviceName && leftDeviceName.isNotEmpty()) {
                    setDeviceName(holder.leftDeviceTextView, leftDeviceName)
                    holder.leftDeviceTextView.animate().alpha(1f).setDuration(1000.toLong())
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                holder.rightDeviceTextView.visibility = View.VISIBLE
                            }
                        })
                } else if (leftDeviceName.isEmpty()) {
                    // An empty name shows the scanning text instead; a name already on display is
                    // left alone.
                    setDeviceScanning(holder.leftDeviceTextView)
                }

                if (holder.rightDeviceTextView.text.toString() != rightDeviceName && rightDeviceName.isNotEmpty()) {
                    setDeviceName(holder.rightDeviceTextView, rightDeviceName)
                    holder.rightDeviceTextView.animate().alpha(1f).setDuration(1000.toLong())
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                holder.leftDeviceTextView.visibility = View.VISIBLE
                            }
                        })
                } else if (rightDeviceName.isEmpty()) {
                    setDeviceScanning(holder.rightDeviceTextView)
                }

                // Complete only when neither line shows the scanning text. For example, left "A"
                // and right "B" give true and the button is enabled at once. Left "A" with an
                // empty right name shows scanning on the right, so the result stays false.
                if (hasDeviceNameSet(holder.leftDeviceTextView)
                    && hasDeviceNameSet(holder.rightDeviceTextView)
                ) {
                    areAllSidesDetected = true
                }

                // After a delay, enable the button if at least one side has been found
                Handler(Looper.getMainLooper()).postDelayed({
                    if (holder.itemView.tag !== model) return@postDelayed
                    if (hasDeviceNameSet(holder.leftDeviceTextView)
                        || hasDeviceNameSet(holder.rightDeviceTextView)
                    ) {
                        updateButton(holder.selectButton, true, containsErrors, holder.cardView)
                    }
                }, (10 * 1000).toLong())
            }

            else -> {
            }
        }

        // The click listener set above reads this captured variable when clicked, so it sees the
        // value from this bind.
        rowAllSidesDetected = areAllSidesDetected

        // Errors always enable the button, whatever was detected, using the error icon and card
        // color.
        if (containsErrors) {
            updateButton(holder.selectButton, true, true, holder.cardView)

            val error = fittingDevicesInfoErrors[0]

            holder.cardView.setOnClickListener {
                // NOT_SUPPORTED_DEVICE picks the unsupported title key and any other error picks
                // the incompatible one. Both translations are force-unwrapped below.
                val message = model.getTranslationManager().translate(error)
                val title = model.getTranslationManager().translate(
                    if (error == DiscoveryError.NOT_SUPPORTED_DEVICE) {
                        "pairingunsupporteddialog_title"
                    } else {
                        "pairingincompatibledialog_title"
                    }
                )
                val fragment = PairingIncompatibleDeviceDialogFragment.newInstance(message!!, title!!)
                val currentActivity = activityManager.currentActivity as AppCompatActivity
                val fragmentManager = currentActivity.supportFragmentManager

                if (currentActivity.isValid()) {
                    fragment.show(fragmentManager, "PairingIncompatibleDeviceDialogFragment")
                }
            }
            platformLogger.log(
                LogLevel.DEBUGGING,
                "FittingDevicesInfo.getDiscoveryErrors(): $fittingDevicesInfoErrors"
            )
        } else {
            updateButton(holder.selectButton, areAllSidesDetected, false, holder.cardView)
        }
    }

    /**
     * containsErrors picks the icon and the card background, and enabled is applied separately.
     * This is why an error row can still be clickable.
     */
    private fun updateButton(
        selectButton: ImageButton,
        enabled: Boolean,
        containsErrors: Boolean,
        cardView: CardView
    ) {
        selectButton.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (containsErrors) {
                    R.drawable.pairingdiscovery_incompatibledeviceicon
                } else {
                    R.drawable.appsettings_chevronnext_dark_gray
                }
            )
        )
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (containsErrors) {
                    R.color.pairing_discovery_error
                } else {
                    R.color.dark_item_background
                }
            )
        )
        selectButton.isEnabled = enabled
    }

    private fun setDeviceName(textView: TextView, deviceName: String) {
        textView.visibility = View.VISIBLE
        textView.text = deviceName
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_color_primary))
    }

    /**
     * setDeviceName first sets the primary text color, and the gray set afterwards overrides it,
     * so the order of these calls matters.
     */
    private fun setDeviceScanning(textView: TextView) {
        textView.visibility = View.VISIBLE
        setDeviceName(
            textView,
            textView.resources.getString(R.string.pairingdiscovery_scanning)
        )
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.graphiteLight))
    }

    /**
     * Any text other than the scanning string counts as a set name, including empty text or text
     * left from an earlier bind of a recycled row.
     */
    private fun hasDeviceNameSet(textView: TextView): Boolean {
        return textView.text.toString() != textView.resources.getString(R.string.pairingdiscovery_scanning)
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView = itemView.findViewById(R.id.pairing_listitem_cardview)
        var selectButton: ImageButton = itemView.findViewById(R.id.pairing_doverhi_select_button)
        var leftDeviceTextView: TextView = itemView.findViewById(R.id.pairing_doverhi_left)
        var rightDeviceTextView: TextView = itemView.findViewById(R.id.pairing_doverhi_right)
    }

    /**
     * Called only from rows without discovery errors, with the row's device info and its all-sides
     * flag from the latest bind.
     */
    interface DiscoveredDeviceAdapterObserver {
        fun onSelectButtonClicked(fittingDevicesInfo: FittingDevicesInfo, areAllSidesDetected: Boolean)
    }
}
