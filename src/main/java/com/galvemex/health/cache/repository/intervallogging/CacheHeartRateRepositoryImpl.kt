package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCHeartRate
import java.time.Instant

@PublishedApi
internal class CacheHeartRateRepositoryImpl(
    private val heartRateDao: CacheHeartRateDao
) : CacheHeartRateRepository {
    /**
     * Every sample gets the same dataSetId, so the samples from one download stay grouped under
     * that data set.
     */
    override suspend fun saveHeartRates(dataSetId: Long, heartRateList: List<HCHeartRate>) {
        heartRateDao.insertSuspend(objects = heartRateList.map { heartRate ->
            CacheHeartRateEntity.create(dataSetId, heartRate)
        })
    }

    /**
     * Range lookup happens in the DAO query; this only maps the result to the domain
     * SeqNumbersRange.
     */
    override suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange {
        return heartRateDao.getSeqNumbersRange(serialNumber, fittingDate).toDomain()
    }
}
