/*
 * An empty interface that declares no members for implementers.
 */
package com.melrevia.onboarding.model

interface IOnBoardingModel
