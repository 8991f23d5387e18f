/*
 * Opens the chat screen for the current session's group and hosts the chat fragment in it. launch
 * reads the group id from SessionManager and passes it as the "conversationId" extra. initView
 * reads that id back, sets the toolbar title and adds MChatFragment with that id and chatType 2.
 * getBundle must run before initChatFragment, because the fragment's arguments copy
 * conversationId.
 */
package com.taltazo.ui.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivityChatBinding
import com.taltazo.net.SessionManager

class ChatActivity : BaseCompatActivity<ActivityChatBinding, ChatState, ChatVM>() {


  override val viewModel: ChatVM by viewModels()

  private var fragment: MChatFragment? = null
  private var conversationId: String? = null

  companion object {

    /**
     * When the group id is null or empty, only a toast is shown and the activity is not started,
     * so launch never starts it without an id.
     */
    fun launch(activity: Activity) {
      val groupId = SessionManager.instance.groupId
      if (groupId.isNullOrEmpty()) {
        activity.toast(stringOf(R.string.em_group_create_error))
      } else {
        val bundle = Bundle()
        bundle.putString("conversationId", groupId)
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
      }
    }
  }

  override fun getViewBinding(): ActivityChatBinding {
    return ActivityChatBinding.inflate(layoutInflater)
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Must come before initChatFragment, which copies conversationId into the fragment's
    // arguments; in the other order the fragment would receive null.
    getBundle()
    mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_team)
    initChatFragment()
  }

  override fun bindListener() {
  }

  private fun getBundle() {
    val extras = intent.extras
    // Stays null when the intent carries no extras or no "conversationId" key.
    conversationId = extras?.getString("conversationId")
  }

  private fun initChatFragment() {
    fragment = MChatFragment()
    val bundle = Bundle()
    bundle.putString("conversationId", conversationId)
    // 2 = group chat
    bundle.putInt("chatType", 2)
    fragment?.let {
      it.arguments = bundle
      // replace puts this fragment in place of whatever fl_fragment holds, under the tag "chat",
      // rather than stacking another on top.
      supportFragmentManager.beginTransaction().replace(R.id.fl_fragment, it, "chat").commit()
    }
  }

  override fun onViewStateChange(state: ChatState) {
  }
}
