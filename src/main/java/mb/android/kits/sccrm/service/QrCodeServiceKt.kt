package mb.android.kits.sccrm.service
