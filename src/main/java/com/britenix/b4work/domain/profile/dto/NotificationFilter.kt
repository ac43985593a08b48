/*
 * Re-exports dto.profile.NotificationFilter under the profile.dto package.
 */
package com.britenix.b4work.domain.profile.dto

typealias NotificationFilter = com.britenix.b4work.domain.dto.profile.NotificationFilter
