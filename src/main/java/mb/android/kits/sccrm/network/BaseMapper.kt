/*
 * Turns a BaseResponse into a parcelable BaseEntity field by field.
 */
package mb.android.kits.sccrm.network

import mb.android.kits.sccrm.providers.DataMapper

class BaseMapper : DataMapper<BaseResponse, BaseEntity> {
    override fun map(source: BaseResponse): BaseEntity {
        // Because toString is called on a nullable String, null data becomes the text "null".
        return BaseEntity(source.data.toString(), source.success)
    }
}
