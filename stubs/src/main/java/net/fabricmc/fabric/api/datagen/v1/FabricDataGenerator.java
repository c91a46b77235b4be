// Stand-in for fabric-api's data generator, handed to the data generation entrypoint; it generates nothing by itself.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
