package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.network.BaseEntity
import mb.android.kits.ministryid.network.response.BaseResponse
import mb.android.kits.ministryid.providers.DataMapper

class BaseMapper : DataMapper<BaseResponse, BaseEntity> {
    override fun map(source: BaseResponse): BaseEntity {

        // The data payload is rendered through string interpolation, so a null payload becomes
        // the text "null" rather than an empty string.
        return BaseEntity(
                data = "${source.data}",
                success = source.success
        )
    }

}
