/*
 * Callback reporting that a named file, split into partitions, has one partition ready to upload.
 */
package com.norrevex.genesisapp.interfaces;

public interface ImageUploadListener {
    void onReadyToUpload(String filename, int totalPartitions, int currentPartitionNumber);
}
