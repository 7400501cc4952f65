/*
 * Fills a HelpChatViewModel with a header image, a title and a two-message chat, all chosen by
 * args.type, then hands the model to the view once, on first attach. TRAINING and LIVE each select
 * their own drawable, string and message list. The when expressions have no else branch, so each
 * one must cover every HelpChatType value.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.dialogs.HelpChatIn
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.viewmodels.HelpChatMessageViewModel
import com.briletec.artquiz.viewmodels.HelpChatViewModel
import com.briletec.artquiz.views.HelpChatView
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.ui.utils.text

class HelpChatPresenter(val args: HelpChatIn) : AppPresenter<HelpChatView>() {

  private val model = HelpChatViewModel()

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    model.headerImg = when (args.type) {
      HelpChatType.TRAINING -> drawable(R.drawable.ic_header_training)
      HelpChatType.LIVE -> drawable(R.drawable.ic_header_live_battle)
    }
    model.header = when (args.type) {
      HelpChatType.TRAINING -> string(R.string.help_chat_training_title)
      HelpChatType.LIVE -> string(R.string.help_chat_live_title)
    }

    model.items = when (args.type) {
      HelpChatType.TRAINING -> buildTrainingChat()
      HelpChatType.LIVE -> buildLiveChat()
    }
    // init runs only after all three fields are set, so the view receives a complete model.
    viewState.init(model)
  }

  companion object {
    private fun buildTrainingChat() = listOf(
        HelpChatMessageViewModel(
            string(R.string.leonardo_name),
            text(R.string.leonardo_training_message),
            drawable(R.drawable.img_leonardo), true
        ),
        HelpChatMessageViewModel(
            string(R.string.artemesia_name),
            text(R.string.artemesia_training_message),
            drawable(R.drawable.img_artemesia), false
        )
    )

    /**
     * The live chat orders its trailing flags the opposite way from the training chat: false
     * first, then true.
     */
    private fun buildLiveChat() = listOf(
        HelpChatMessageViewModel(
            string(R.string.artemesia_name),
            text(R.string.artemesia_live_message),
            drawable(R.drawable.img_artemesia), false
        ),
        HelpChatMessageViewModel(
            string(R.string.rafael_name),
            text(R.string.rafael_live_message),
            drawable(R.drawable.img_rafael), true
        )
    )
  }
}
