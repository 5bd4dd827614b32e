#!/usr/bin/env python3
"""Copies each library's res/ (written for aapt2) to target/res-fixed/<aar>/ in a form that aapt1 reads.

Fixes: <id name=../> becomes <item type="id" ../>; <macro>s are inlined and dropped; format= is dropped on
<attr name="android:.."> (already defined by the framework); percent dimens become fractions; "@id/ in
layouts becomes "@+id/ (forward references); folders qualified -v30 and up and android:lStar (API 31) go.
"""
import os, re, shutil, sys

target = sys.argv[1]
out_root = os.path.join(target, "res-fixed")
shutil.rmtree(out_root, ignore_errors=True)
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
VERSION = re.compile(r'-v(\d+)(?:-|$)')


def keep_dir(name):
    m = VERSION.search(name)
    return not (m and int(m.group(1)) >= 30)


def fix_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    return text


def fix_any(text, macros):
    if macros:
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    return text


for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    res = os.path.join(target, "aars", aar, "res")
    if not os.path.isdir(res):
        continue
    macros = {}
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith(".xml"):
                    with open(os.path.join(res, d, f), encoding="utf-8") as fh:
                        for name, value in MACRO.findall(fh.read()):
                            macros[name] = value.strip()
    # a macro may name another macro
    for _ in range(3):
        macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
                  for k, v in macros.items()}
    for d in os.listdir(res):
        src = os.path.join(res, d)
        if not os.path.isdir(src) or not keep_dir(d):
            continue
        dst = os.path.join(out_root, aar, d)
        os.makedirs(dst, exist_ok=True)
        for f in os.listdir(src):
            s, t = os.path.join(src, f), os.path.join(dst, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            if d.startswith("values"):
                text = fix_values(text, macros)
            if d.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = fix_any(text, macros)
            with open(t, "w", encoding="utf-8") as fh:
                fh.write(text)
