#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files: its classes.jar and libs/*.jar go into
# target/classes (this module's jar), its res/ and manifest into target/aar/<name>/ for aapt.
# aapt v1 can't read some newer resource forms, so those are rewritten in the unpacked copy only.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "aar/$name"
  unzip -qq -o "$f" -d "aar/$name"
  [ -f "aar/$name/classes.jar" ] && unzip -qq -o "aar/$name/classes.jar" -d classes -x 'META-INF/*'
  # Kotlin finds top-level functions (viewModelScope) through the .kotlin_module files.
  [ -f "aar/$name/classes.jar" ] && { unzip -qq -o "aar/$name/classes.jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; }
  for j in "aar/$name"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d classes -x 'META-INF/*'; done
  res="aar/$name/res"
  [ -d "$res" ] || continue
  # Folders for API levels past the framework aapt builds against (29) are dropped.
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])$' -exec rm -rf {} +
  # <id name="x"/> in values becomes <item type="id" name="x"/>.
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
done
# constraintlayout 2.x gives framework attributes a format inside styleables, which aapt v1 takes
# as a second definition.
cl=aar/constraintlayout-2.0.4/res/values/values.xml
[ -f "$cl" ] && sed -i -E 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/>#<attr name="\1"/>#g' "$cl"
exit 0
