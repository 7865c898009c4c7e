# Stand-in for the app's REST backend (not available): end-customer sales and mobile campaigns.
# Serves EndCustomerSales, EndCustomerSalesProduct, RetailerApprovalStatusForEndCustomer,
# MobileCampaign and GetCampaignType as MainInterface calls them. State lives in
# STATE['end_customer_sales'], STATE['end_customer_sale_lines'] and STATE['campaigns']; pictures
# sent with a sale or a campaign are stored with the sale's / campaign's guid as owner, so
# GetAttachments?itemguid=<that guid> finds them.
from core import (STATE, HttpError, route, new_guid, now, parse_date, sent_date, to_num, find, find_one, find_or_404,
                  user, attachments_of, attachment_json, store_attachments_from,
                  newest_first, next_id, json_body, as_text)

PENDING, APPROVED, REJECTED = "Pending", "Approved", "Rejected"
# MobileCampaign PUT sends StatusReason "100000001" to approve and "100000002" to reject; a new
# campaign is "Active" (awaiting the retailer) until then.
CAMPAIGN_DECISIONS = {"100000001": APPROVED, "100000002": REJECTED}
# Dates as the screens send them: SalesDate "dd-MM-yyyy" (CreateASEEndCustomerSaleActivity,
# CreateRetailerEndCustomerSaleActivity), campaigndate/campaignTodate "yyyy-MM-dd 00:00:00" (CreateCampaignActivity).
SALE_DATE_FORMS = ("%d-%m-%Y",)
CAMPAIGN_DATE_FORMS = ("%Y-%m-%d %H:%M:%S",)


def _sales():
    return STATE.setdefault("end_customer_sales", [])


def _lines():
    return STATE.setdefault("end_customer_sale_lines", [])


def _campaigns():
    return STATE.setdefault("campaigns", [])


def _approval_options():
    return STATE.get("status_lists", {}).get("RetailerApprovalStatusForEndCustomer", [])


def _approval_text(val):
    for o in _approval_options():
        if str(o.get("optionsetvalue")) == str(val):
            return o.get("optionsetText")
    return None


def _approval_value(text):
    for o in _approval_options():
        if o.get("optionsetText") == text:
            return o.get("optionsetvalue")
    return None


def _party(retailer_id, dealer_id):
    """(kind, guid, name) of the retailer or dealer a sale or campaign is for."""
    if retailer_id:
        r = find_one("retailers", RetailerGuid=retailer_id)
        if r is None:
            raise HttpError(400, "Unknown retailer " + retailer_id)
        return "Retailer", r["RetailerGuid"], r.get("CustomerName")
    if dealer_id:
        d = find_one("dealers", DealerGuid=dealer_id)
        if d is None:
            raise HttpError(400, "Unknown dealer " + dealer_id)
        return "Dealer", d["DealerGuid"], d.get("DealerName")
    raise HttpError(400, "Select a retailer or a dealer")


def _need_user(uid):
    u = user(uid)
    if u is None:
        raise HttpError(400, "Unknown user %r" % uid)
    return u


def _is_retailer(user_type):
    return as_text(user_type).upper() == "RETAILER"


# ---------------------------------------------------------------- end-customer sales

def _sale_json(s):
    return {"EndCustomersalesId": s["EndCustomersalesId"], "SalesId": s["SalesId"],
            "StatusReason": _approval_text(s["RetailerApprovalVal"]) or "",
            "Retailer": s["PartyName"], "RetailerId": s["PartyGuid"],
            "RetailerApproval": _approval_text(s["RetailerApprovalVal"]) or "",
            "RetailerApprovalVal": str(s["RetailerApprovalVal"]),
            "SalesDate": s["SalesDate"], "NoOfAttendees": s.get("NoOfAttendees", ""),
            "NoOfBillsCut": s.get("NoOfBillsCut", ""), "MobileCampaignGuid": s.get("MobileCampaignGuid", "")}


def _sale(guid):
    return find_or_404("end customer sale", "end_customer_sales", EndCustomersalesId=guid)


@route("GET", "EndCustomerSales")
def get_end_customer_sales(req):
    q = req.query
    if "saleId" in q:
        return [_sale_json(_sale(q.get("saleId")))]
    uid = q.get("userGuid")
    if not uid:
        raise HttpError(400, "userGuid or saleId is required")
    if _is_retailer(q.get("userType")):
        rows = [s for s in _sales() if s["PartyKind"] == "Retailer" and s["PartyGuid"].lower() == uid.lower()]
    else:
        rows = [s for s in _sales() if s["UserGuid"].lower() == uid.lower()]
    return [_sale_json(s) for s in newest_first(rows, "SalesDate")]


@route("POST", "EndCustomerSales")
def post_end_customer_sale(req):
    b = json_body(req)
    uid = req.query.get("userGuid")
    _need_user(uid)
    campaign = None
    if as_text(b.get("MobileCampaignGuid")):
        campaign = find_one("campaigns", MobileCampaignGuid=as_text(b["MobileCampaignGuid"]))
        if campaign is None:
            raise HttpError(400, "Unknown campaign " + as_text(b["MobileCampaignGuid"]))
    retailer_id, dealer_id = as_text(b.get("RetailerId")), as_text(b.get("DealerGuid"))
    if not retailer_id and not dealer_id and campaign is not None:
        if campaign["DealerOrRetailer"] == "Retailer":
            retailer_id = campaign["RetailerId"]
        else:
            dealer_id = campaign["RetailerId"]
    kind, party_guid, party_name = _party(retailer_id, dealer_id)
    approval = b.get("RetailerApprovalVal")
    if approval is None or as_text(approval) == "":
        approval = _approval_value(PENDING)
    if _approval_text(approval) is None:
        raise HttpError(400, "Invalid RetailerApprovalVal %r" % approval)
    guid = new_guid()
    s = {"EndCustomersalesId": guid, "SalesId": next_id(_sales(), "SalesId", "ECS"),
         "UserGuid": uid, "UserType": as_text(req.query.get("userType")),
         "PartyKind": kind, "PartyGuid": party_guid, "PartyName": party_name,
         "MobileCampaignGuid": campaign["MobileCampaignGuid"] if campaign else "",
         "RetailerApprovalVal": int(to_num(approval)),
         "SalesDate": sent_date(b.get("SalesDate"), SALE_DATE_FORMS, "SalesDate"),
         "NoOfAttendees": as_text(b.get("NoOfAttendees")), "NoOfBillsCut": as_text(b.get("NoOfBillsCut")),
         "CreatedOn": now()}
    store_attachments_from(guid, b.get("Attachments"))
    _sales().append(s)
    return [{"Responsemsg": "End customer sale %s created with id: %s" % (s["SalesId"], guid)}]


@route("PUT", "EndCustomerSales")
def put_end_customer_sale(req):
    b = json_body(req)
    s = _sale(as_text(b.get("EndCustomersalesId")))
    val = b.get("RetailerApprovalVal")
    if _approval_text(val) is None:
        raise HttpError(400, "Invalid RetailerApprovalVal %r" % val)
    s["RetailerApprovalVal"] = int(to_num(val))
    return [{"Responsemsg": "Successfull"}]


@route("GET", "RetailerApprovalStatusForEndCustomer")
def get_end_customer_statuses(req):
    return [dict(o) for o in _approval_options()]


# ---------------------------------------------------------------- end-customer sale products

LEVELS = (("ProductId", "Product"), ("ProductCetagory1Id", "ProductCetagory1"),
          ("ProductCetagory2Id", "ProductCetagory2"), ("ProductCetagory3Id", "ProductCetagory3"))


@route("GET", "EndCustomerSalesProduct")
def get_end_customer_sale_products(req):
    s = _sale(req.query.get("endCustomerSalesId"))
    return [dict(l) for l in find("end_customer_sale_lines", EndCustomersales=s["EndCustomersalesId"])]


@route("POST", "EndCustomerSalesProduct")
def post_end_customer_sale_product(req):
    b = json_body(req)
    s = _sale(req.query.get("retailsaleheaderguid") or as_text(b.get("EndCustomersales")))
    line = {"EndCustomersales": s["EndCustomersalesId"]}
    product = None
    for id_key, name_key in LEVELS:
        pid = as_text(b.get(id_key))
        line[id_key], line[name_key] = pid, ""
        if pid:
            if product is not None:
                raise HttpError(400, "Send one product per line")
            product = find_one("products", prod_ProdCategoriedIds=pid)
            if product is None:
                raise HttpError(400, "Unknown product " + pid)
            line[name_key] = product.get("Name")
    if product is None:
        raise HttpError(400, "A product id is required")
    qty = as_text(b.get("Quantity")) or "0"
    try:
        if float(qty) < 0:
            raise ValueError
    except ValueError:
        raise HttpError(400, "Invalid Quantity %r" % b.get("Quantity"))
    uom_id = as_text(b.get("UOMId")) or product.get("UOMid", "")
    uom = find_one("uoms", UOMId=uom_id) if uom_id else None
    line.update({"UOMId": uom_id, "UOM": (uom or {}).get("UOMName") or as_text(b.get("UOM")) or product.get("UOM", ""),
                 "Quantity": qty, "StatusReason": as_text(b.get("StatusReason")) or "Active",
                 "Name": product.get("Name")})
    _lines().append(line)
    return [dict(line)]


# ---------------------------------------------------------------- campaigns

def _campaign_json(c):
    qty = amount = 0.0
    for s in _sales():
        if s.get("MobileCampaignGuid") == c["MobileCampaignGuid"] and _approval_text(s["RetailerApprovalVal"]) != REJECTED:
            for l in find("end_customer_sale_lines", EndCustomersales=s["EndCustomersalesId"]):
                q = to_num(l.get("Quantity"))
                pid = next((l[k] for k, _ in LEVELS if l.get(k)), None)
                qty += q
                amount += q * to_num((find_one("products", prod_ProdCategoriedIds=pid) or {}).get("Price"))
    percent = to_num((user(c["ASE_ASPId"]) or {}).get("IncentivePercent"))
    out = dict(c)
    out.pop("CreatedOn", None)
    out.update({"Attachments": [attachment_json(a) for a in attachments_of(c["MobileCampaignGuid"])],
                "TotalQuantitySold": qty, "TotalSalesAmount": round(amount, 2),
                "TotalSalesIncentive": round(amount * percent / 100.0, 2)})
    return out


@route("GET", "MobileCampaign")
def get_campaigns(req):
    uid = req.query.get("userGuid")
    if not uid:
        raise HttpError(400, "userGuid is required")
    if _is_retailer(req.query.get("userType")):
        rows = [c for c in _campaigns() if c["DealerOrRetailer"] == "Retailer" and c["RetailerId"].lower() == uid.lower()]
    else:
        rows = [c for c in _campaigns() if c["ASE_ASPId"].lower() == uid.lower()]
    return [_campaign_json(c) for c in newest_first(rows, "CreatedOn")]


@route("POST", "MobileCampaign")
def post_campaign(req):
    b = json_body(req)
    creator = _need_user(as_text(b.get("ASE_ASPId")))
    kind = as_text(b.get("DealerOrRetailer"))
    if kind not in ("Retailer", "Dealer"):
        raise HttpError(400, "DealerOrRetailer must be Retailer or Dealer")
    party = as_text(b.get("RetailerId"))
    kind, party_guid, party_name = _party(party if kind == "Retailer" else "", party if kind == "Dealer" else "")
    ctype = find_one("campaign_types", id=as_text(b.get("ForCampaignId")))
    if ctype is None:
        raise HttpError(400, "Select a campaign category")
    start = sent_date(b.get("campaigndate"), CAMPAIGN_DATE_FORMS, "campaign start date")
    end = sent_date(b.get("campaignTodate"), CAMPAIGN_DATE_FORMS, "campaign end date")
    if parse_date(end) < parse_date(start):
        raise HttpError(400, "The campaign ends before it starts")
    guid = new_guid()
    c = {"MobileCampaignGuid": guid, "CampaignID": next_id(_campaigns(), "CampaignID", "CMP"),
         "campaignname": as_text(b.get("Campaignname")) or ctype["name"], "campaigndate": start, "campaignTodate": end,
         "approvalstatus": PENDING, "StatusReason": "Active",
         "ASE_ASP": creator.get("Name"), "ASE_ASPId": creator["UniqueId"], "CheckIn": as_text(b.get("CheckIn")),
         "Description": as_text(b.get("Description")), "Lattitude": as_text(b.get("Lattitude")),
         "Longitude": as_text(b.get("Longitude")), "Address": as_text(b.get("Address")),
         "NoOfAttendees": as_text(b.get("NoOfAttendees")), "Retailer": party_name, "RetailerId": party_guid,
         "DealerOrRetailer": kind, "RetailerFeedback": "", "campaigntype": ctype["name"],
         "campaigntypeVal": ctype["id"], "ForCampaignId": ctype["id"], "ForCampaignName": ctype["name"],
         "CreatedOn": now()}
    store_attachments_from(guid, b.get("Attachments"))
    _campaigns().append(c)
    return [{"Responsemsg": "Campaign %s created successfully" % c["CampaignID"]}]


@route("PUT", "MobileCampaign")
def put_campaign(req):
    b = json_body(req)
    c = find_or_404("campaign", "campaigns", MobileCampaignGuid=as_text(b.get("MobileCampaignGuid")))
    decision = CAMPAIGN_DECISIONS.get(as_text(b.get("StatusReason")))
    if decision is None:
        raise HttpError(400, "Invalid StatusReason %r" % b.get("StatusReason"))
    if c["StatusReason"] != "Active":
        raise HttpError(409, "Campaign %s is already %s" % (c["CampaignID"], c["approvalstatus"]))
    feedback = as_text(b.get("RetailerFeedback")) or as_text(b.get("Description"))
    if feedback:
        c["RetailerFeedback"] = feedback
    c["StatusReason"] = c["approvalstatus"] = decision
    return [{"Responsemsg": "Successfull"}]


@route("GET", "GetCampaignType")
def get_campaign_types(req):
    return [dict(t) for t in STATE.get("campaign_types", [])]
