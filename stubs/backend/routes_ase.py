# Stand-in for the app's REST backend (not available): the ASE/ASP paths - beats, dashboards,
# retailers (list, details, create, edit), dealers of an ASE/ASP or retailer, monthly report and
# targets, visits, requests, and the retailer-type and request-type lists.
# Every reply is computed from core.STATE; POST/PUT change it.
import calendar
import datetime

from core import (STATE, HttpError, route, new_guid, now, parse_date, days_since, is_this_month,
                  find, find_one, user, order_qty_amount, store_attachments_from, attachments_of,
                  attachment_json, newest_first, next_id, qparam, reply_msg)



def _field_user(uid):
    u = user(uid)
    if u is None or u.get("Type") not in ("ASE", "ASP"):
        raise HttpError(404, "No ASE/ASP user " + str(uid))
    return u


def _beat_name(beat_id):
    b = find_one("beats", BeatId=beat_id)
    return b["BeatName"] if b else ""


def _approved(retailers):
    return [r for r in retailers if r.get("Status") == "Approved"]


def _own_retailers(uid):
    return [r for r in STATE.get("retailers", []) if (r.get("AseAspGuid") or "").lower() == (uid or "").lower()]


def _last_order_days(retailer_guid):
    """Days since the retailer's latest order, or None when it has none."""
    days = [days_since(o.get("CreatedOn")) for o in find("orders", RetailerGuid=retailer_guid)]
    days = [d for d in days if d is not None]
    return min(days) if days else None


def _beat_retailer(r):
    return {"AccountId": r["RetailerGuid"], "RetailerId": r["RetailerGuid"], "RetailerName": r["CustomerName"],
            "CreatedDate": r.get("CreatedOn")}


def _beat_lists(beat_id, uid, days):
    in_beat = [r for r in _approved(_own_retailers(uid)) if (r.get("BeatId") or "").lower() == (beat_id or "").lower()]
    no_order = []
    for r in in_beat:
        d = _last_order_days(r["RetailerGuid"])
        if d is None or d >= days:
            no_order.append(r)
    return [{"beatRetailer": [_beat_retailer(r) for r in in_beat],
             "retailerwithnoOrder": [_beat_retailer(r) for r in no_order]}]


def _days_param(v):
    try:
        n = int(str(v).strip())
        return n if n > 0 else 30
    except (TypeError, ValueError):
        return 30


# ---- beats and beat retailers -------------------------------------------------------------

@route("GET", "AseAspBeats")
def beats(req):
    uid = qparam(req, "userGuid")
    return [{"BeatId": b["BeatId"], "BeatName": b["BeatName"]} for b in find("beats", AseAspGuid=uid or "")]


@route("GET", "DashBoardRetailer/DashboardRetailerdata")
def dashboard_retailer(req):
    _field_user(qparam(req, "userGuid"))
    return _beat_lists(qparam(req, "beatId"), qparam(req, "userGuid"), _days_param(qparam(req, "createdonlstxdays")))


@route("GET", "RetailerWithNoOrder")
def retailer_with_no_order(req):
    _field_user(qparam(req, "userGuid"))
    return _beat_lists(qparam(req, "beatId"), qparam(req, "userGuid"), 30)


@route("GET", "BeatRetailer")
def beat_retailer(req):
    _field_user(qparam(req, "userGuid"))
    lists = _beat_lists(qparam(req, "beatId"), qparam(req, "userGuid"), 30)
    return [{"AccountId": r["AccountId"], "RetailerName": r["RetailerName"], "CreatedDate": r["CreatedDate"]}
            for r in lists[0]["beatRetailer"]]


@route("GET", "GetRetailerByAseAsp")
def retailer_by_ase_asp(req):
    # Read as CreateCampaignRetailerModel (retailerid, retailername).
    uid = qparam(req, "aseaspid")
    u = user(uid)
    if u is None:
        raise HttpError(404, "No user " + str(uid))
    if u["Type"] == "Retailer":
        rs = find("retailers", RetailerGuid=uid)
    else:
        rs = _own_retailers(uid)
    return [{"retailerid": r["RetailerGuid"], "retailername": r["CustomerName"]} for r in _approved(rs)]


# ---- dashboard ------------------------------------------------------------------------------

def _visit_json(v):
    r = find_one("retailers", RetailerGuid=v.get("RetailerGuid")) or {}
    u = user(v.get("UserGuid")) or {}
    return {"Name": u.get("Name", ""), "Retailer": r.get("CustomerName", ""), "Beat": _beat_name(v.get("BeatId")),
            "CreatedOn": v.get("CreatedOn"), "Notes": v.get("Notes", ""), "Address": v.get("Address", ""),
            "Latitude": v.get("Latitude", ""), "Longitude": v.get("Longitude", ""), "Checkin": v.get("Checkin", "")}


def _visits_of(uid):
    vs = find("visits", UserGuid=uid or "")
    return newest_first(vs)


@route("GET", "DashBoard/GetDashBoardData")
def dashboard(req):
    u = _field_user(qparam(req, "aseAspid"))
    month_visits = [v for v in _visits_of(u["UniqueId"]) if is_this_month(v.get("CreatedOn"))]
    return [{"asedashboard": [{"ASM": u.get("ASM", ""), "RSM": u.get("RSM", ""), "HQ": u.get("HQ", "")}],
             "coountofvisits": len(month_visits),
             "aseaspvisitsthismonth": [_visit_json(v) for v in month_visits],
             "retailerbyaseasp": [{"RetailerId": r["RetailerGuid"], "RetailerName": r["CustomerName"]}
                                  for r in _approved(_own_retailers(u["UniqueId"]))]}]


# ---- retailers --------------------------------------------------------------------------------

def _type_text(value):
    for t in STATE.get("retailer_types", []):
        if str(t["optionsetvalue"]) == str(value):
            return t["optionsetText"]
    return ""


@route("GET", "CreateRetailer")
def retailers(req):
    uid = qparam(req, "userGuid")
    rid = qparam(req, "retailerId")
    if rid is not None:
        r = find_one("retailers", RetailerGuid=rid)
        if r is None:
            raise HttpError(404, "No retailer " + rid)
        return [{"RetailerId": r["RetailerGuid"], "CustomerName": r["CustomerName"],
                 "ContactFirstName": r.get("ContactFirstName", ""), "ContactLastName": r.get("ContactLastName", ""),
                 "RetailerType": _type_text(r.get("RetailerType")), "PhoneNo": r.get("PhoneNo", ""),
                 "EmailAddress": r.get("EmailAddress", ""), "Address": r.get("Address", ""),
                 "Pincode": r.get("Pincode", ""), "stdcode": r.get("STDCODE", ""), "landline": r.get("landline", ""),
                 "Beat": _beat_name(r.get("BeatId")), "paytmNo": r.get("paytmNo", ""),
                 "DealerGuid": (r.get("DealerGuids") or [None])[0],
                 "Attachments": [attachment_json(a) for a in attachments_of(r["RetailerGuid"])]}]
    _field_user(uid)
    rs = newest_first(_own_retailers(uid))
    return [{"RetailerId": r["RetailerGuid"], "CustomerName": r["CustomerName"], "Status": r.get("Status"),
             "Createddate": r.get("CreatedOn")} for r in rs]


_RETAILER_TEXT_KEYS = ("CustomerName", "ContactFirstName", "ContactLastName", "PhoneNo", "EmailAddress", "Address",
                       "Pincode", "STDCODE", "landline", "paytmNo")


def _check_retailer_body(body, editing):
    """Returns an error text (no ':' in it, so the screen shows it) or None."""
    if not isinstance(body, dict):
        return "Invalid retailer data"
    if not str(body.get("CustomerName") or "").strip():
        return "Customer name is required"
    if not str(body.get("PhoneNo") or "").strip():
        return "Mobile number is required"
    if _type_text(body.get("RetailerType")) == "":
        return "Select a valid retailer type"
    if find_one("beats", BeatId=str(body.get("Beat") or "")) is None:
        return "Select a valid beat"
    if not editing and find_one("dealers", DealerGuid=str(body.get("DealerGuid") or "")) is None:
        return "Select a valid distributor"
    for r in STATE["retailers"]:
        if r.get("PhoneNo") == str(body["PhoneNo"]).strip() and (not editing or r["RetailerGuid"] != body.get("RetailerId")):
            return "A retailer with mobile number " + r["PhoneNo"] + " already exists"
    return None


@route("POST", "CreateRetailer")
def create_retailer(req):
    u = _field_user(qparam(req, "userGuid"))
    body = req.body
    err = _check_retailer_body(body, False)
    if err:
        return reply_msg(err)
    r = {"RetailerGuid": new_guid()}
    for k in _RETAILER_TEXT_KEYS:
        r[k] = str(body.get(k) or "").strip()
    r.update({"RetailerType": int(body["RetailerType"]), "BeatId": body["Beat"], "AseAspGuid": u["UniqueId"],
              "DealerGuids": [body["DealerGuid"]], "Status": "Pending Approval", "CreatedOn": now()})
    STATE["retailers"].append(r)
    store_attachments_from(r["RetailerGuid"], body.get("Attachments"))
    return reply_msg("Retailer created successfully: RetailerId = " + r["RetailerGuid"])


@route("PUT", "CreateRetailer")
def edit_retailer(req):
    u = _field_user(qparam(req, "userGuid"))
    body = req.body
    r = find_one("retailers", RetailerGuid=str((body or {}).get("RetailerId") or ""))
    if r is None or (r.get("AseAspGuid") or "").lower() != u["UniqueId"].lower():
        return reply_msg("Retailer not found")
    err = _check_retailer_body(body, True)
    if err:
        return reply_msg(err)
    for k in _RETAILER_TEXT_KEYS:
        if k in body:
            r[k] = str(body.get(k) or "").strip()
    r["RetailerType"] = int(body["RetailerType"])
    r["BeatId"] = body["Beat"]
    if find_one("dealers", DealerGuid=str(body.get("DealerGuid") or "")) is not None:
        r["DealerGuids"] = [body["DealerGuid"]]
    store_attachments_from(r["RetailerGuid"], body.get("Attachments"))
    return reply_msg("Retailer updated successfully: RetailerId = " + r["RetailerGuid"])


@route("GET", "RetailerTypes")
def retailer_types(req):
    return list(STATE.get("retailer_types", []))


# ---- dealers ----------------------------------------------------------------------------------

def _dealer_json(d):
    return {"dealerid": d["DealerGuid"], "dealername": d["DealerName"]}


@route("GET", "GetDealersbyASEASP")
def dealers_by_ase_asp(req):
    uid = (qparam(req, "aseaspid") or "").lower()
    return [_dealer_json(d) for d in STATE.get("dealers", []) if uid in [g.lower() for g in d.get("AseAspGuids", [])]]


@route("GET", "GetDealerbyRetailer")
def dealers_by_retailer(req):
    r = find_one("retailers", RetailerGuid=qparam(req, "retailerid") or "")
    if r is None:
        return []
    out = []
    for g in r.get("DealerGuids", []):
        d = find_one("dealers", DealerGuid=g)
        if d:
            out.append(_dealer_json(d))
    return out


# ---- monthly report and targets -------------------------------------------------------------

def _orders_of(uid):
    """Orders the ASE/ASP placed or that belong to his retailers."""
    own = set(r["RetailerGuid"].lower() for r in _own_retailers(uid))
    return [o for o in STATE.get("orders", [])
            if (o.get("UserGuid") or "").lower() == uid.lower() or (o.get("RetailerGuid") or "").lower() in own]


def _counted(o):
    return "rejected" not in (o.get("Status") or "").lower()


def _fmt(n):
    return ("%.2f" % n).rstrip("0").rstrip(".")


@route("GET", "MonthlyAttendance/MonthlyAttendanceData")
def monthly_attendance(req):
    u = _field_user(qparam(req, "AseId"))
    uid = u["UniqueId"]
    rate = float(u.get("IncentivePercent", 0)) / 100.0
    today = datetime.date.today()
    total_days = calendar.monthrange(today.year, today.month)[1]
    holidays = set()
    for h in STATE.get("holidays", []):
        d, m = h.split("-")
        if int(m) == today.month and int(d) <= total_days:
            holidays.add(int(d))
    sundays = set(d for d in range(1, total_days + 1) if datetime.date(today.year, today.month, d).weekday() == 6)
    holidays -= sundays
    working = [d for d in range(1, total_days + 1) if d not in sundays and d not in holidays]
    present = set()
    for rec in find("visits", UserGuid=uid) + [o for o in STATE.get("orders", []) if (o.get("UserGuid") or "").lower() == uid.lower()]:
        dt = parse_date(rec.get("CreatedOn"))
        if dt and dt.year == today.year and dt.month == today.month:
            present.add(dt.day)
    leaves = len([d for d in working if d <= today.day and d not in present])

    month_orders = [o for o in _orders_of(uid) if is_this_month(o.get("CreatedOn")) and _counted(o)]
    qty = amount = 0.0
    by_retailer = {}
    for o in month_orders:
        q, a = order_qty_amount(o)
        qty += q
        amount += a
        by_retailer.setdefault(o.get("RetailerGuid"), []).append((q, a))
    repeat = [(g, v) for g, v in by_retailer.items() if len(v) > 1]
    rep_list = []
    for g, _v in repeat:
        r = find_one("retailers", RetailerGuid=g) or {}
        rep_list.append({"RetailerGuid": g, "RetailerName": r.get("CustomerName", "")})
    today_orders = [o for o in _orders_of(uid) if _counted(o)
                    and (parse_date(o.get("CreatedOn")) or datetime.datetime.min).date() == today]
    t_qty = sum(order_qty_amount(o)[0] for o in today_orders)
    t_amount = sum(order_qty_amount(o)[1] for o in today_orders)
    return [{"monthlyattendanace": [{"Month": calendar.month_name[today.month], "Year": str(today.year),
                                     "TotalDays": str(total_days), "Holidays": str(len(holidays)),
                                     "NonWorkingDays": str(len(sundays)), "WorkingDays": str(len(working)),
                                     "Presents": str(len(present)), "LeavseTaken": str(leaves),
                                     "salesdonemonthtilldate": _fmt(amount),
                                     "quantitysoldmonthtilldate": _fmt(qty),
                                     "incentiveachieved": _fmt(amount * rate)}],
             "repeatOrderReport": {"NoOfRetailers": str(len(rep_list)), "repeatOrderRetailers": rep_list,
                                   "TotalQuantity": _fmt(sum(q for _g, v in repeat for q, _a in v)),
                                   "TotalAmount": _fmt(sum(a for _g, v in repeat for _q, a in v))},
             "ExpectedQty": _fmt(t_qty), "ExpectedAmount": _fmt(t_amount), "ExpectedIncentive": _fmt(t_amount * rate)}]


@route("GET", "MyTarget/MyTargetData")
def my_target(req):
    u = _field_user(qparam(req, "AseId"))
    month_orders = [o for o in _orders_of(u["UniqueId"]) if is_this_month(o.get("CreatedOn")) and _counted(o)]
    qty = sum(order_qty_amount(o)[0] for o in month_orders)
    amount = sum(order_qty_amount(o)[1] for o in month_orders)
    return [{"TargetAmount": _fmt(float(u.get("TargetAmount", 0))), "TargetQty": _fmt(float(u.get("TargetQty", 0))),
             "AchievedAmount": _fmt(amount), "AchievedQty": _fmt(qty)}]


# ---- visits -------------------------------------------------------------------------------------

@route("GET", "AseAspVisit")
def visits(req):
    u = _field_user(qparam(req, "userGuid"))
    return [_visit_json(v) for v in _visits_of(u["UniqueId"])]


@route("POST", "AseAspVisit")
def create_visit(req):
    u = _field_user(qparam(req, "userGuid"))
    body = req.body if isinstance(req.body, dict) else {}
    r = find_one("retailers", RetailerGuid=str(body.get("RetailerId") or ""))
    if r is None:
        raise HttpError(400, "Select a valid retailer")
    beat = str(body.get("Beat") or "")
    if find_one("beats", BeatId=beat) is None:
        beat = r.get("BeatId")
    STATE.setdefault("visits", []).append({
        "VisitGuid": new_guid(), "UserGuid": u["UniqueId"], "RetailerGuid": r["RetailerGuid"], "BeatId": beat,
        "Checkin": "True" if str(body.get("Checkin", "")).lower() == "true" else "",
        "Latitude": str(body.get("Latitude", "")), "Longitude": str(body.get("Longitude", "")),
        "Notes": str(body.get("Notes") or ""), "Address": str(body.get("Address") or ""), "CreatedOn": now()})
    return reply_msg("Visit added for " + r["CustomerName"])


# ---- requests -----------------------------------------------------------------------------------

def _request_type_text(value):
    for t in STATE.get("request_types", []):
        if str(t["OptionSetValue"]) == str(value):
            return t["OptionSetText"]
    return None


@route("GET", "ASERequests")
def requests_list(req):
    u = _field_user(qparam(req, "userGuid"))
    rs = newest_first(find("requests", UserGuid=u["UniqueId"]))
    return [{"RequestId": r["RequestId"], "RequestType": _request_type_text(r["RequestType"]) or "",
             "Remarks": r.get("Remarks", ""), "Comment": r.get("Comment", ""), "CreatedDate": r.get("CreatedOn")}
            for r in rs]


@route("POST", "ASERequests")
def create_request(req):
    u = _field_user(qparam(req, "userGuid"))
    body = req.body if isinstance(req.body, dict) else {}
    if _request_type_text(body.get("RequestType")) is None:
        raise HttpError(400, "Select a valid request type")
    rid = next_id(STATE.get("requests", []), "RequestId", "REQ")
    STATE.setdefault("requests", []).append({
        "RequestGuid": new_guid(), "RequestId": rid, "UserGuid": u["UniqueId"], "RequestType": str(body["RequestType"]),
        "Remarks": str(body.get("Remarks") or ""), "Comment": "", "CreatedOn": now()})
    return reply_msg("Request " + rid + " created")


@route("GET", "RequestType")
def request_types(req):
    return list(STATE.get("request_types", []))
