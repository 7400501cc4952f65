/*
 * Shows a Material alert dialog configured entirely from an arguments bundle, and reports the
 * user's choice as an AlertResult in two ways: through the parent fragment manager's fragment
 * result and through a local broadcast. args() writes the bundle, and the getters read each value
 * back from it. List callbacks update selectedItem and multiChoiceSelection; onSaveInstanceState
 * saves both and onCreateDialog restores them. Buttons and Back send the result explicitly, and
 * onDismiss sends a fallback only when resultSent is still false. The extension functions at the
 * end listen for the result under the same request key.
 */
package com.briletec.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.briletec.ui.R
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.sendLocalBroadcast
import com.briletec.ui.utils.string
import com.briletec.ui.utils.textArray
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Диалог с кнопками и списком элементов, отдающий результат через **[FragmentManager.setFragmentResult]**
 * и широковещательное сообщение
 */
open class AlertFragment : DialogFragment() {

	companion object {
		/**
		 * Request key used when the caller gives none; the listener extensions below repeat this
		 * exact string, so both must stay equal.
		 */
		const val REQ_ALERT = "com.briletec.dialogs.AlertFragment.REQ_ALERT"
		const val ACTION_ALERT = "com.briletec.dialogs.AlertFragment.ACTION_ALERT"

		/**
		 * The keys for the checked index and indices also name the current selection in the saved
		 * instance state, where they hold the user's picks rather than the defaults.
		 */
		private const val KEY_TITLE = "title"
		private const val KEY_MESSAGE = "message"
		private const val KEY_POSITIVE_TEXT = "positiveText"
		private const val KEY_POSITIVE_ICON = "positiveIcon"
		private const val KEY_NEGATIVE_TEXT = "negativeText"
		private const val KEY_NEGATIVE_ICON = "negativeIcon"
		private const val KEY_HAS_NEGATIVE = "hasNegative"
		private const val KEY_NEUTRAL_TEXT = "neutralText"
		private const val KEY_NEUTRAL_ICON = "neutralIcon"
		private const val KEY_HAS_NEUTRAL = "hasNeutral"
		private const val KEY_ITEMS = "items"
		private const val KEY_ITEMS_TYPE = "itemsType"
		private const val KEY_CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutside"
		private const val KEY_CHECKED_INDEX = "checkedIndex"
		private const val KEY_CHECKED_INDICES = "checkedIndices"
		private const val KEY_THEME = "theme"
		private const val KEY_REQUEST_KEY = "requestKey"

		/**
		 * Конструктор аргументов
		 */
		fun args(
			title: CharSequence? = string(R.string.app_name),
			@StringRes titleId: Int? = null,
			message: CharSequence? = null,
			@StringRes messageId: Int? = null,
			positiveText: CharSequence? = string(android.R.string.ok),
			@StringRes positiveTextId: Int? = null,
			positiveIcon: KClass<out Drawable>? = null,
			@DrawableRes positiveIconId: Int? = null,
			negativeText: CharSequence? = string(android.R.string.cancel),
			@StringRes negativeTextId: Int? = null,
			negativeIcon: KClass<out Drawable>? = null,
			@DrawableRes negativeIconId: Int? = null,
			hasNegative: Boolean = false,
			neutralText: CharSequence? = null,
			@StringRes neutralTextId: Int? = null,
			neutralIcon: KClass<out Drawable>? = null,
			@DrawableRes neutralIconId: Int? = null,
			hasNeutral: Boolean = false,
			items: Array<CharSequence?>? = null,
			@ArrayRes itemsId: Int? = null,
			itemsType: AlertItemsType = AlertItemsType.SIMPLE,
			defaultCheckedIndex: Int = 0,
			defaultCheckedIndices: IntArray = intArrayOf(),
			canceledOnTouchOutside: Boolean = false,
			@StyleRes themeId: Int? = null,
			requestKey: String? = null
		): Bundle = Bundle().apply {
			// Because title defaults to the app name, a dialog has a title unless null is passed
			// explicitly and titleId is also null.
			putTextArg(KEY_TITLE, title, titleId)
			putTextArg(KEY_MESSAGE, message, messageId)
			putTextArg(KEY_POSITIVE_TEXT, positiveText, positiveTextId)
			putImageArg(KEY_POSITIVE_ICON, positiveIcon, positiveIconId)
			putTextArg(KEY_NEGATIVE_TEXT, negativeText, negativeTextId)
			putImageArg(KEY_NEGATIVE_ICON, negativeIcon, negativeIconId)
			putBoolean(KEY_HAS_NEGATIVE, hasNegative)
			putTextArg(KEY_NEUTRAL_TEXT, neutralText, neutralTextId)
			putImageArg(KEY_NEUTRAL_ICON, neutralIcon, neutralIconId)
			putBoolean(KEY_HAS_NEUTRAL, hasNeutral)
			// An array resource, when given, replaces items completely.
			putCharSequenceArray(KEY_ITEMS, itemsId?.let { textArray(it) } ?: items)
			putSerializable(KEY_ITEMS_TYPE, itemsType)
			putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)
			putInt(KEY_CHECKED_INDEX, defaultCheckedIndex)
			putIntArray(KEY_CHECKED_INDICES, defaultCheckedIndices)
			// The theme is stored only when given, so the themeId getter can tell "absent" from a
			// real value by checking containsKey.
			themeId?.also { putInt(KEY_THEME, themeId) }
			// A null key is stored as is, and setResult then falls back to REQ_ALERT.
			putString(KEY_REQUEST_KEY, requestKey)
		}

		/**
		 * Текст из ресурса имеет приоритет над переданной строкой
		 */
		private fun Bundle.putTextArg(key: String, text: CharSequence?, @StringRes textId: Int?) {
			// If both are given, the resource wins: textId set and text "Hi" stores the resource
			// string, not "Hi".
			putCharSequence(key, if (textId != null) string(textId) else text)
		}

		/**
		 * Идентификатор ресурса имеет приоритет над классом иконки
		 */
		private fun Bundle.putImageArg(key: String, image: KClass<out Drawable>?, @DrawableRes imageId: Int?) {
			// The same key holds either an Int or a Class, and extractImageArg tells them apart.
			// When both are null, nothing is written and the icon getter returns null.
			if (imageId != null) {
				putInt(key, imageId)
			} else if (image != null) {
				putSerializable(key, image.java)
			}
		}
	}

	/**
	 * Set by setResult so that the dismissal following a button or Back press does not send a
	 * second result. It is not saved across recreation.
	 */
	private var resultSent = false

	init {
		// Every instance starts with an empty bundle, so without args() the getters yield null,
		// false, 0 or an empty array, and no buttons or list are shown.
		arguments = Bundle()
	}

	/**
	 * Текст заголовка
	 */
	val title
		get() = arguments?.getCharSequence(KEY_TITLE)

	/**
	 * Текст сообщения
	 */
	val message
		get() = arguments?.getCharSequence(KEY_MESSAGE)

	/**
	 * Текст позитивной кнопки
	 */
	val positiveText
		get() = arguments?.getCharSequence(KEY_POSITIVE_TEXT)

	/**
	 * Иконка позитивной кнопки
	 */
	val positiveIcon
		get() = extractImageArg(KEY_POSITIVE_ICON)

	/**
	 * Текст негативной кнопки
	 */
	val negativeText
		get() = arguments?.getCharSequence(KEY_NEGATIVE_TEXT)

	/**
	 * Иконка негативной кнопки
	 */
	val negativeIcon
		get() = extractImageArg(KEY_NEGATIVE_ICON)

	/**
	 * Признак наличия кнопки отмены
	 */
	val hasNegative
		get() = arguments?.getBoolean(KEY_HAS_NEGATIVE) ?: false

	/**
	 * Текст нейтральной кнопки
	 */
	val neutralText
		get() = arguments?.getCharSequence(KEY_NEUTRAL_TEXT)

	/**
	 * Иконка нейтральной кнопки
	 */
	val neutralIcon
		get() = extractImageArg(KEY_NEUTRAL_ICON)

	/**
	 * Признак наличия ней трательной кнопки
	 */
	val hasNeutral
		get() = arguments?.getBoolean(KEY_HAS_NEUTRAL) ?: false

	/**
	 * Сиисок элементов диалога
	 */
	val items: Array<CharSequence?>?
		get() = arguments?.getCharSequenceArray(KEY_ITEMS)

	/**
	 * Тип элементов диалога
	 */
	val itemsType
		get() = arguments?.run {
			// A missing or foreign value gives null, and onCreateDialog then takes the else branch
			// and builds no list.
			if (SDK_INT >= TIRAMISU) {
				getSerializable(KEY_ITEMS_TYPE, AlertItemsType::class.java)
			} else {
				@Suppress("DEPRECATION")
				getSerializable(KEY_ITEMS_TYPE) as? AlertItemsType
			}
		}

	/**
	 * Предварительно выбранный индекс
	 */
	val defaultCheckedIndex: Int
		get() = arguments?.getInt(KEY_CHECKED_INDEX) ?: 0

	/**
	 * Предварительно выбранные индексы
	 */
	val defaultCheckedIndices
		get() = arguments?.getIntArray(KEY_CHECKED_INDICES) ?: intArrayOf()

	/**
	 * Предварительно выбранные позиции для диалога с множественным выбором
	 */
	val defaultCheckedBooleans: BooleanArray
		get() = items?.let { items ->
			BooleanArray(items.size) { defaultCheckedIndices.contains(it) }
		} ?: booleanArrayOf()

	/**
	 * Признак возможности отменить диалог, нажав снаружи
	 */
	val canceledOnTouchOutside
		get() = arguments?.getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE) ?: false

	/**
	 * Null when no theme was stored, and dialogBuilder then uses the builder's default theme.
	 */
	@get:StyleRes
	val themeId
		get() = arguments?.takeIf { it.containsKey(KEY_THEME) }?.getInt(KEY_THEME)

	/**
	 * Ключ установки результата
	 */
	val requestKey
		get() = arguments?.getString(KEY_REQUEST_KEY)

	/**
	 * Выбранный элемент
	 */
	private var selectedItem = null as? Int

	/**
	 * Выбранные элементы для диалога с множественным выбором
	 */
	private val multiChoiceSelection = mutableSetOf<Int>()

	/**
	 * The builder is filled in a fixed order: custom view, text, buttons and list first, then the
	 * saved state. This order lets restored selections overwrite the defaults applied while
	 * building the list.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = dialogBuilder()
		onCreateCustomView()?.also { builder.setView(it) }

		// Заголовок
		title?.also {
			builder.setTitle(it)
		}
		// Сообщение
		message?.also {
			builder.setMessage(it)
		}
		// Действие при нажатии "подтверждение"
		positiveText?.also { text ->
			builder.setPositiveButton(text) { _, id ->
				setResult(selectedItem ?: id)
			}
			// Кастомизированная кнопка "Подтвердить"
			positiveIcon?.also {
				builder.setPositiveButtonIcon(it)
			}
		}
		// Действие при нажатии "отмена"
		if (hasNegative) {
			// Negative and neutral buttons report their own negative button ids, while positive
			// reports the selected index when there is one. Button ids and indices therefore never
			// collide. Since negativeText defaults to the cancel string, hasNegative alone is
			// enough to show this button.
			negativeText?.also { text ->
				builder.setNegativeButton(text) { _, id ->
					setResult(id)
				}
				// Кастомизированная кнопка "Отмена"
				negativeIcon?.also {
					builder.setNegativeButtonIcon(it)
				}
			}
		}
		// Действие при нажатии "в сторону"
		if (hasNeutral) {
			// neutralText has no default, so hasNeutral also needs a neutral text or resource.
			neutralText?.also { text ->
				builder.setNeutralButton(text) { _, id ->
					setResult(id)
				}
				// Кастомизированная кнопка "В сторону"
				neutralIcon?.also {
					builder.setNeutralButtonIcon(it)
				}
			}
		}
		//Создаем диалог со списком
		items?.also { items ->
			when (itemsType) {
				// Обычный список
				AlertItemsType.SIMPLE -> {
					// Tapping a plain item closes the AlertDialog, so onDismiss, not a button,
					// sends this index.
					builder.setItems(items) { _, id -> selectedItem = id }
				}
				// Список с возможностью одного выбора
				AlertItemsType.SINGLE_CHOICE -> {
					//Можем изначально указать какой пункт чекнут
					if (defaultCheckedIndex in items.indices) {
						// With the default 0 and three items, index 0 is preselected, so
						// confirming without tapping sends 0. An out-of-range value such as -1
						// leaves no preselection.
						selectedItem = defaultCheckedIndex
					}
					builder.setSingleChoiceItems(items, defaultCheckedIndex) { _, id ->
						selectedItem = id
					}
				}
				// Список с возможностью выбора нескольких элементов
				AlertItemsType.MULTI_CHOICE -> {
					// Indices outside the list are dropped: [0, 2, 5] with three items keeps {0,
					// 2}.
					multiChoiceSelection.addAll(defaultCheckedIndices.filter { it in items.indices })
					// defaultCheckedBooleans turns the indices into flags per item. The same
					// example gives [true, false, true].
					// After recreation the flags come from the saved selection instead.
					val savedChecked = savedInstanceState?.getIntArray(KEY_CHECKED_INDICES)
					// Saved [1] with three items gives [false, true, false].
					val checkedFlags = savedChecked?.let { saved -> BooleanArray(items.size) { it in saved } }
					builder.setMultiChoiceItems(items, checkedFlags ?: defaultCheckedBooleans) { _, id, isChecked ->
						if (isChecked) {
							multiChoiceSelection += id
						} else {
							multiChoiceSelection -= id
						}
					}
				}
				else -> { /*Nothing do*/
				}
			}
		}

		// Clearing first discards the defaults added while building the list, so only what the
		// user had checked survives recreation.
		savedInstanceState?.also {
			selectedItem = when {
				// The index is saved only when one was selected, so a missing key means nothing
				// was chosen.
				!it.containsKey(KEY_CHECKED_INDEX) -> null
				SDK_INT >= TIRAMISU -> it.getSerializable(KEY_CHECKED_INDEX, Int::class.javaObjectType)
				else -> @Suppress("DEPRECATION") it.getSerializable(KEY_CHECKED_INDEX) as? Int
			}

			multiChoiceSelection.clear()
			multiChoiceSelection.addAll((it.getIntArray(KEY_CHECKED_INDICES) ?: intArrayOf()).toTypedArray())
		}

		val dialog = builder.create()
		//Устанавливаем признак модальности диалога
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)

		// Back sends a button id and never the selected item: neutral if outside taps may cancel
		// or a neutral button is enabled, otherwise negative if enabled, else positive. For
		// example, hasNegative alone sends BUTTON_NEGATIVE.
		val onBackPressedCallback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				setResult(
					if (canceledOnTouchOutside || hasNeutral) {
						DialogInterface.BUTTON_NEUTRAL
					}else if(hasNegative) {
						DialogInterface.BUTTON_NEGATIVE
					} else {
						DialogInterface.BUTTON_POSITIVE
					}
				)
			}
		}

		// The callback is enabled from the start and closes the dialog itself through setResult.
		dialog.onBackPressedDispatcher.addCallback(onBackPressedCallback)
		return dialog
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Left out when nothing is selected, which is what the containsKey check in onCreateDialog
		// relies on.
		selectedItem?.also {
			outState.putInt(KEY_CHECKED_INDEX, it)
		}
		// Always written, even when empty, so a restore replaces the defaults with an empty
		// selection.
		outState.putIntArray(KEY_CHECKED_INDICES, multiChoiceSelection.toIntArray())
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Reached by outside taps, plain-list taps and any other close without a result. It sends
		// the chosen item, or else BUTTON_NEUTRAL. Dismissal is already under way here, so it is
		// not requested again.
		if(!resultSent){
			setResult(selectedItem ?: DialogInterface.BUTTON_NEUTRAL,false)
		}
	}

	private fun dialogBuilder() = themeId?.let { MaterialAlertDialogBuilder(requireContext(), it) }
		?: MaterialAlertDialogBuilder(requireContext())

	/**
	 * Hook for subclasses. A returned view is set on the builder before the title, message and
	 * buttons.
	 */
	open fun onCreateCustomView(): View? {
		return null
	}

	private fun extractImageArg(key: String): Drawable? = arguments?.let {
		// Returning early for a missing key yields no icon, instead of resolving a resource id of
		// 0.
		if (!it.containsKey(key)) {
			return null
		}

		@Suppress("UNCHECKED_CAST")
		val imageClass = if (SDK_INT >= TIRAMISU) {
			it.getSerializable(key, Class::class.java) as? Class<Drawable>
		} else {
			@Suppress("DEPRECATION")
			it.getSerializable(key) as? Class<Drawable>
		}

		// A stored class is instantiated through its no-argument constructor. Otherwise the stored
		// Int is resolved as a drawable resource.
		return imageClass?.kotlin?.createInstance() ?: drawableOrNull(it.getInt(key))
	}

	private fun setResult(id: Int, canDismiss: Boolean = true) {
		// Checked indices are attached only for multi-choice lists. Other list types send null
		// here.
		val multiSelectResult = if (itemsType == AlertItemsType.MULTI_CHOICE) multiChoiceSelection
		else null

		// When the fragment has no tag, tag.toString() gives the text "null".
		val result = AlertResult(
			id = id,
			tag = tag.toString(),
			multiChoiceCheckedIndices = multiSelectResult
		)

		// Отправляем результат фрагментом
		parentFragmentManager.setFragmentResult(
			requestKey ?: REQ_ALERT,
			result.toBundle(arguments)
		)

		// Дублируем результат широковещательным сообщением
		context?.sendLocalBroadcast(
			result.toIntent(ACTION_ALERT, arguments)
		)

		// Set before dismissing, so the onDismiss this triggers does not send another result.
		resultSent = true
		if(canDismiss) {
			// Allowing state loss lets the dialog close even after the host has saved its state.
			dismissAllowingStateLoss()
		}
	}
}

/**
 * Listens for the [AlertResult] delivered to this [FragmentActivity].
 *
 * @param requestKey result key to listen on; when null the shared alert key is used, so results
 * of all alerts using that key arrive here.
 */
@JvmOverloads
fun FragmentActivity.setAlertResultListener(requestKey: String? = null, listener: (AlertResult) -> Unit) {
    // The listener is bound to this activity's lifecycle and replaces any earlier listener on the
    // same key. Bundles that AlertResult.fromBundle cannot parse are ignored.
    supportFragmentManager.setFragmentResultListener(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this) { _, bundle ->
        AlertResult.fromBundle(bundle)?.let(listener)
    }
}

/** See [setAlertResultListener]; for alerts shown from `childFragmentManager`. */
@JvmOverloads
fun Fragment.setAlertResultListener(requestKey: String? = null, listener: (AlertResult) -> Unit) {
    // Only alerts shown through this fragment's childFragmentManager reach it, because setResult
    // posts to the dialog's parentFragmentManager.
    childFragmentManager.setFragmentResultListener(requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this) { _, bundle ->
        AlertResult.fromBundle(bundle)?.let(listener)
    }
}

/** Listener-only form of [setAlertResultListener] (shared alert key), for a function reference. */
@JvmName("setAlertResultListenerOf")
fun FragmentActivity.setAlertResultListener(listener: (AlertResult) -> Unit) = setAlertResultListener(null, listener)

/** Listener-only form of [setAlertResultListener] (shared alert key), for a function reference. */
@JvmName("setAlertResultListenerOf")
fun Fragment.setAlertResultListener(listener: (AlertResult) -> Unit) = setAlertResultListener(null, listener)

