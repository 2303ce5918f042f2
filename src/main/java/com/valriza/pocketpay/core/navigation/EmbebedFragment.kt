package com.valriza.pocketpay.core.navigation

import com.valriza.pocketpay.BaseFragment

/**
 * Fragmentos para incrustarse
 */
open class EmbebedFragment : BaseFragment()
