package com.norrevex.fmskit.details

import com.norrevex.fmskit.models.SubmissionValueObject

/**
 * One fund of a submitted fund dropdown: its number in the submission, the submitted value that
 * named it, and whether it is a parent fund whose sub-fund follows.
 */
class SubmittedFundModel(val index: Int, val submissionValue: SubmissionValueObject, val hasSubfund: Boolean)
