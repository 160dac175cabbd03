package SolviDor;

import java.util.Vector;

/**
 * One bundle of a cash letter: its checks (Vector of Check) and the bundle header fields.
 */
class Bundle {
   Vector checks = new Vector();
   CharSink typeCode = new CharSink(); // BundleTypeCode (the bean's CycleNumber)
   CharSink routingNumber = new CharSink(); // BundleRoutingNumber (the bean's ReturnRoutingNumber)
   CharSink bundleId = new CharSink(); // BundleId
   CharSink creationDate = new CharSink(); // BundleCreationDate
}
