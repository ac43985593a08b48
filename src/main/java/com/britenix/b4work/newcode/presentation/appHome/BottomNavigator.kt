package com.britenix.b4work.newcode.presentation.appHome

/**
 * The bottom navigation's five tabs, opened from the screens inside them.
 */
interface BottomNavigator {
    fun openDashboard()
    fun openCompany()
    fun openInscriptions()
    fun openNotifications()
    fun openProfile()
}
