/*
 * Keeps file-private column-name strings, with JvmName naming the Java class that holds them.
 */
@file:JvmName("GroupKt")

package mb.android.kits.sccrm.checkin.entities

private const val COLUMN_GROUPCREATORID = "groupCreatorId"
private const val COLUMN_GROUPID = "groupId"
