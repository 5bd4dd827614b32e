package com.lorlemex.norlavik.namazmodule.view.zikir

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common base of the zikir bottom sheets; subclasses supply their own view.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
