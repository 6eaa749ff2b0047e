package com.garrilix.ad.msdk.presenter

/**
 * Held by RewardAdHelper beside its other presenters; nothing loads or shows through it yet.
 */
class RewardSingleSkipPresenter
