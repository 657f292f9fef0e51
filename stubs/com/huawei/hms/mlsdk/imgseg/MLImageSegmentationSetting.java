/*
 * Stand-in for Huawei's ML Kit segmentation setting, which no package registry serves here: the
 * pic layer editor asks for body segmentation (analyzer type 0) through it.
 */
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
