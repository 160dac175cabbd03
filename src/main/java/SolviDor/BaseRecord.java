package SolviDor;

/**
 * Base type of a record slot; it carries no data of its own.
 */
abstract class BaseRecord {
}
