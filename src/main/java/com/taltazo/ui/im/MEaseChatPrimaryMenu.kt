/*
 * Provides the chat input's primary row. The send button hands the typed text to the
 * EaseChatInputMenu, and the more toggle opens or closes that menu's extend menu. Both do
 * something only after setInputMenu has supplied the menu.
 */
package com.taltazo.ui.im

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu
import com.taltazo.databinding.CustomEaseWidgetChatPrimaryMenuBinding

/**
 * 聊天页自定义的主菜单：输入框、发送按钮与“更多”（展开扩展菜单）
 */
class MEaseChatPrimaryMenu(context: Context) : FrameLayout(context), EaseChatInputMenu.PrimaryMenu {

    /**
     * Inflated straight into this FrameLayout as its child.
     */
    private val binding =
        CustomEaseWidgetChatPrimaryMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setInputMenu is called. Before that, a send keeps the text and the toggle does
     * nothing.
     */
    private var menu: EaseChatInputMenu? = null

    init {
        binding.btnSend.setOnClickListener {
            // The text stays in the box when nothing was sent.
            if (menu?.sendMessage(binding.etSendmessage.text.toString()) == true) {
                binding.etSendmessage.setText("")
            }
        }
        // Checked opens the extend menu and unchecked closes it, so the menu follows the button's
        // state.
        binding.btnMore.setOnCheckedChangeListener { _, isChecked ->
            menu?.showExtendMenu(isChecked)
        }
    }

    override fun setInputMenu(inputMenu: EaseChatInputMenu) {
        menu = inputMenu
    }
}
