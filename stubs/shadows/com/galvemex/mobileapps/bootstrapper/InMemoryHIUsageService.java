/*
 * Stand-in for the native library OptimaCommonPackage: its hearing device usage service. A side's
 * usage is what its connected device logs, read through the project's MobileCoreBridge: the
 * seconds of operation its automatic program spent in each classifier class since the last logging
 * reset (DATA_LOGGING_GHOST_AUTOMAT_USAGE) and the program type each class is mapped to
 * (GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING; type codes are the stand-in's own, the ordinal of
 * the app's ProgramType, as in the devices' program tables). Each program type gets the share of
 * the logged seconds of the classes mapped to it, and the usage lists the environment programs by
 * category (every one of a category, those the device's mapping lacks as not supported). A side
 * whose connected device lacks either object, or without a connected device (or an emulated one
 * in demo mode), has no usage. The receiver gets (left, right), as the app's receiver reads them.
 * Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.controller.ByteOrder;
import com.galvemex.communicationtypes.generated.ClassifierClass;
import com.galvemex.communicationtypes.generated.ClassifierClassToProgramTypeMapping;
import com.galvemex.communicationtypes.generated.DataLoggingGhostAutomatUsage;
import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.CategoryUsage;
import com.galvemex.mobileapps.application.EnvironmentCategory;
import com.galvemex.mobileapps.application.HIUsage;
import com.galvemex.mobileapps.application.HIUsageReceiver;
import com.galvemex.mobileapps.application.ProgramType;
import com.galvemex.mobileapps.application.ProgramUsage;
import com.galvemex.mobileapps.application.SoundCategory;
import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class InMemoryHIUsageService extends com.galvemex.mobileapps.application.HIUsageService {
    private static final int USAGE = DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE.getValue();
    private static final int MAPPING = DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING.getValue();
    private final StandInCore core;

    InMemoryHIUsageService(StandInCore core) {
        this.core = core;
    }

    @Override
    public void getAsync(final HIUsageReceiver receiver) {
        core.post(new Runnable() {
            @Override
            public void run() {
                receiver.receive(usage(Side.LEFT), usage(Side.RIGHT));
            }
        });
    }

    /** The usage the connected device of this side logs, or null. */
    private HIUsage usage(Side side) {
        if (!core.isConnected(side) || core.emulation() != null) return null;
        byte[] usageContent = core.devices.read(side, USAGE);
        byte[] mappingContent = core.devices.read(side, MAPPING);
        if (usageContent == null || usageContent.length < DataLoggingGhostAutomatUsage.SERIALIZED_BYTE_COUNT
                || mappingContent == null || mappingContent.length < ClassifierClassToProgramTypeMapping.SERIALIZED_BYTE_COUNT) {
            return null;
        }
        DataLoggingGhostAutomatUsage usage = DataLoggingGhostAutomatUsage.Companion.deserializeFrom(boxed(usageContent), ByteOrder.LITTLE_ENDIAN);
        ClassifierClassToProgramTypeMapping mapping = ClassifierClassToProgramTypeMapping.Companion.deserializeFrom(boxed(mappingContent), ByteOrder.LITTLE_ENDIAN);

        Map<ClassifierClass, ProgramType> programOfClass = new HashMap<>();
        for (int i = 0; i < mapping.getClasses().length; i++) {
            int code = mapping.getProgramTypes()[i];
            if (mapping.getClasses()[i] != ClassifierClass.NONE && code < ProgramType.values().length) {
                programOfClass.put(mapping.getClasses()[i], ProgramType.values()[code]);
            }
        }
        Map<ProgramType, Long> seconds = new HashMap<>();
        long total = 0;
        for (int i = 0; i < usage.getClasses().length; i++) {
            ClassifierClass logged = usage.getClasses()[i];
            if (logged == ClassifierClass.NONE) continue;
            long logSeconds = usage.getSecondsOfOperationSinceLastLoggingReset()[i];
            total += logSeconds;
            ProgramType program = programOfClass.get(logged);
            if (program != null) seconds.put(program, seconds.getOrDefault(program, 0L) + logSeconds);
        }

        Usage of = new Usage(programOfClass, seconds, total);
        return new HIUsage(
                new EnvironmentCategory(
                        of.category(ProgramType.CONV1_ON1, ProgramType.CONV_IN_SMALL_GROUP),
                        of.category(ProgramType.CONV_IN_LARGE_GROUP, ProgramType.CONV_IN_NOISE, ProgramType.AUTO_STEREO_ZOOM),
                        of.category(ProgramType.QUIET, ProgramType.NOISE_NO_SPEECH, ProgramType.MUSIC)),
                new SoundCategory(
                        of.category(ProgramType.CONV1_ON1, ProgramType.CONV_IN_SMALL_GROUP, ProgramType.CONV_IN_LARGE_GROUP,
                                ProgramType.CONV_IN_NOISE, ProgramType.AUTO_STEREO_ZOOM),
                        of.category(ProgramType.QUIET, ProgramType.NOISE_NO_SPEECH),
                        of.category(ProgramType.MUSIC)));
    }

    private static Byte[] boxed(byte[] content) {
        Byte[] bytes = new Byte[content.length];
        for (int i = 0; i < content.length; i++) bytes[i] = content[i];
        return bytes;
    }

    /** One device's logged usage by program type. */
    private static final class Usage {
        final Map<ClassifierClass, ProgramType> programOfClass;
        final Map<ProgramType, Long> seconds;
        final long total;

        Usage(Map<ClassifierClass, ProgramType> programOfClass, Map<ProgramType, Long> seconds, long total) {
            this.programOfClass = programOfClass;
            this.seconds = seconds;
            this.total = total;
        }

        CategoryUsage category(ProgramType... programs) {
            ArrayList<ProgramUsage> usages = new ArrayList<>();
            for (ProgramType program : programs) {
                long programSeconds = seconds.getOrDefault(program, 0L);
                usages.add(new ProgramUsage(programOfClass.containsValue(program), program,
                        total == 0 ? 0.0 : 100.0 * programSeconds / total));
            }
            return new CategoryUsage(usages);
        }
    }
}
