package app.zenlaza.models;

/**
 * Only named, as the reply type of MainInterface.getRetailerDropDownForASP, which nothing calls.
 */
public class CreateOrderRetailerModel {
}
