package com.deque.axe.android

/** The outcome of one rule on one view. */
data class AxeResult(val ruleId: String, val status: String, val props: AxeProps)
