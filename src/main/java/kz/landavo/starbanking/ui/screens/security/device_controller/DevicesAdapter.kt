/*
 * Shows a list of DeviceEntity rows in a RecyclerView, each inflated from device_item and filled
 * in on bind. onBindViewHolder picks a platform icon from the os string and hides the lock button
 * for the current device. It also styles that button by blockStatus. Clicks pass the row's
 * deviceId to the optional listener, and updateData swaps in a whole new list and redraws every
 * row.
 */
package kz.landavo.starbanking.ui.screens.security.device_controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.DeviceEntity
import kz.landavo.starbanking.ui.listener.DevicesListListener
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The list is held by reference, so edits made to it from outside show only after a notify call
 * such as updateData.
 */
class DevicesAdapter(
  private var devices: ArrayList<DeviceEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * When null, lock, unlock and delete clicks do nothing because of the safe calls.
   */
  var listener: DevicesListListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The anonymous holder caches no views, so every bind looks up each child by id again.
    return object :
      RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
      ) {}
  }

  override fun getItemCount(): Int {
    return devices.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val entity = devices[position]
    holder.itemView.findViewById<TextView>(R.id.device_name).text =
      entity.deviceName

    // lastOnline: first 10 characters are the date, the rest is the time
    holder.itemView.findViewById<TextView>(R.id.device_last_online_date).text =
      entity.lastOnline.substring(0, 10)
    // lastOnline must have at least 10 characters; a shorter string makes substring throw.
    holder.itemView.findViewById<TextView>(R.id.device_last_online_time).text =
      entity.lastOnline.substring(10)
    holder.itemView.findViewById<TextView>(R.id.device_os_version).text =
      entity.version
    holder.itemView.findViewById<TextView>(R.id.device_app_version).text =
      entity.appVersion
    // The checks run in order, so an os containing both "iOS" and "Android" gets the Apple icon,
    // and anything matching neither, including an empty string, gets the web icon.
    if (entity.os.contains("iOS")) {
      holder.itemView.findViewById<AppCompatImageView>(R.id.device_icon)
        .setImageResource(R.drawable.ic_apple)
    } else if (entity.os.contains("Android")) {
      holder.itemView.findViewById<AppCompatImageView>(R.id.device_icon)
        .setImageResource(R.drawable.ic_android)
    } else {
      holder.itemView.findViewById<AppCompatImageView>(R.id.device_icon)
        .setImageResource(R.drawable.ic_device_web)
    }

    // Both branches set every view because recycled rows keep what the previous item left, such as
    // a hidden lock button.
    if (entity.isCurrent) {
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock).visibility = View.GONE
      holder.itemView.findViewById<TextView>(R.id.device_status).text =
        Localizer.getString(R.string.device_status_using_now)
    } else {
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock).visibility = View.VISIBLE
      holder.itemView.findViewById<TextView>(R.id.device_status).text =
        Localizer.getString(R.string.device_status_using)
    }

    // Only a blockStatus of exactly 1 gets the green style and onBlockClicked; any other value,
    // such as 0 or 2, gets red and onUnblockClicked.
    if (entity.blockStatus == 1) {
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock)
        .setBackgroundResource(R.drawable.device_green_btn)
      holder.itemView.findViewById<AppCompatImageView>(R.id.device_btn_icon)
        .setImageResource(R.drawable.ic_lock_open_green)
      holder.itemView.findViewById<TextView>(R.id.device_btn_text)
        .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.textColorGreen))
      holder.itemView.findViewById<TextView>(R.id.device_btn_text).text =
        Localizer.getString(R.string.device_status_lock)
      // The listener is read at click time, so setting it after binding still reaches rows that
      // are already shown.
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock).setOnClickListener {
        listener?.onBlockClicked(entity.deviceId)
      }
    } else {
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock)
        .setBackgroundResource(R.drawable.device_red_btn)
      holder.itemView.findViewById<AppCompatImageView>(R.id.device_btn_icon)
        .setImageResource(R.drawable.ic_lock_close_red)
      holder.itemView.findViewById<TextView>(R.id.device_btn_text)
        .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.textColorRed))
      holder.itemView.findViewById<TextView>(R.id.device_btn_text).text =
        Localizer.getString(R.string.device_status_unlock)
      holder.itemView.findViewById<LinearLayout>(R.id.device_btn_lock).setOnClickListener {
        listener?.onUnblockClicked(entity.deviceId)
      }
    }

    holder.itemView.findViewById<AppCompatImageView>(R.id.device_delete_btn).setOnClickListener {
      listener?.onDeleteClicked(entity.deviceId)
    }
  }

  fun updateData(newDevices: ArrayList<DeviceEntity>) {
    devices = newDevices
    notifyDataSetChanged()
  }

}
