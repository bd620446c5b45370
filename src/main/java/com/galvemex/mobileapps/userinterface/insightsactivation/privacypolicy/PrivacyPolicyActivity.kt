package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy

import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

/** Activity hosting the PrivacyPolicyFragment. */
class PrivacyPolicyActivity : SingleFragmentActivityBase(PrivacyPolicyFragment())
