/*
 * Maps a success-only response to a BaseEntity, passing null as its first argument.
 */
package mb.android.kits.sccrm.network

import mb.android.kits.sccrm.providers.DataMapper

class SimpleSuccessBaseMapper : DataMapper<SimpleSuccessBaseResponse, BaseEntity> {

    override fun map(source: SimpleSuccessBaseResponse) =
        BaseEntity(null, source.success)
}
